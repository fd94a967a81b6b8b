/*
 * A zero-argument function that resolves a Koin view model for a fragment each time invoke runs.
 * It keeps the owner fragment, a qualifier, a store-owner producer, and optional producers for
 * creation extras and parameters. Kinds 0 and 1 resolve TaskStore, kinds 2 and 3 resolve
 * OnboardingViewModel, and invoke throws for any other kind. The file-level opt-in allows the Koin
 * internal API used here.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.home.wiring

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda
import viewmodel.OnboardingViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.gallery.TaskStore

/**
 * Every argument is typed Any? and is cast only when resolving. A wrong type therefore fails with
 * ClassCastException at invoke time, not at construction.
 */
class ViewModelLazyFactory(
    @JvmField val owner: Any?,
    typeParameter: Qualifier?,
    @JvmField val producer: Any?,
    @JvmField val extrasProducer: Any?,
    @JvmField val parameters: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    @JvmField
    val qualifier: Any? = typeParameter

    /**
     * Only kinds 0 and 1 pick TaskStore. Any other kind, including values invoke would reject,
     * resolves OnboardingViewModel when this is called directly.
     */
    fun resolveViewModel(): ViewModel {
        when (this.kind) {
            0, 1 -> {
                val fragment = this.owner as Fragment
                val qualifierValue = this.qualifier as Qualifier?
                val ownerProducer = this.producer as () -> ViewModelStoreOwner
                val creationExtrasProducer = this.extrasProducer as (() -> CreationExtras?)?
                val parametersProducer = this.parameters as Function0<*>?
                val viewModelStore = ownerProducer().viewModelStore
                // When there is no extras producer, or it returns null, the fragment's default
                // creation extras are used.
                val extras = creationExtrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(TaskStore::class, viewModelStore, null, extras, qualifierValue, scope, parametersProducer as (() -> ParametersHolder)?)
            }
            else -> {
                val fragment = this.owner as Fragment
                val qualifierValue = this.qualifier as Qualifier?
                val ownerProducer = this.producer as () -> ViewModelStoreOwner
                val creationExtrasProducer = this.extrasProducer as (() -> CreationExtras?)?
                val parametersProducer = this.parameters as Function0<*>?
                val viewModelStore = ownerProducer().viewModelStore
                val extras = creationExtrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(OnboardingViewModel::class, viewModelStore, null, extras, qualifierValue, scope, parametersProducer as (() -> ParametersHolder)?)
            }
        }
    }

    override fun invoke(): Any? {
        when(this.kind){
            // Kinds outside 0..3, such as 4 or -1, throw IllegalArgumentException naming the kind.
            0, 1, 2, 3 -> return this.resolveViewModel()
            else -> throw IllegalArgumentException("kind " + this.kind)
        }
    }
}
