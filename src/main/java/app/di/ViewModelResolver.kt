package app.di

import app.gallery.TaskStore
import androidx.activity.ComponentActivity
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel

// Resolves the TaskStore view model for the given activity from the dependency container.
@OptIn(KoinInternalApi::class)
class ViewModelResolver(private val owner: ComponentActivity) : Lambda<TaskStore>(0), () -> TaskStore {
	/**
	 * Resolution uses this owner's viewModelStore and default creation extras. Every invoke
	 * resolves again.
	 */
	override fun invoke(): TaskStore {
		return resolveViewModel(
			TaskStore::class,
			owner.viewModelStore,
			null,
			owner.defaultViewModelCreationExtras,
			null,
			owner.getKoinScope(),
			null,
		)
	}
}
