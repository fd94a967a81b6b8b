package app.di

import app.gallery.TaskStore
import kotlin.jvm.internal.Lambda

// Resolves the TaskStore view model for the given activity from the dependency container.
class ViewModelResolver(private val owner: i.t_2) : Lambda<TaskStore>(0), () -> TaskStore {
	/**
	 * Resolution uses this owner's viewModelStore and default creation extras. Every invoke
	 * resolves again.
	 */
	override fun invoke(): TaskStore {
		return dd.i0_2.c0(
			TaskStore::class,
			owner.viewModelStore,
			owner.defaultViewModelCreationExtras,
			null,
			bn.c_2.n(owner),
			null,
		)
	}
}
