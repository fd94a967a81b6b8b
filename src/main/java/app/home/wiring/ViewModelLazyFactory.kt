package app.home.wiring

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda
import onboarding.OnboardingViewModel
import app.gallery.TaskStore

/**
 * Every field is typed Any? and cast per kind, so a value of the wrong type for its kind throws
 * ClassCastException.
 */
class ViewModelLazyFactory(
    @JvmField val owner: Any?,
    typeParameter: ml.z0_2?,
    @JvmField val producer: Any?,
    @JvmField val extrasProducer: Any?,
    @JvmField val parameters: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    @JvmField
    val qualifier: Any? = typeParameter

    /**
     * Kinds 0 and 1 resolve TaskStore. Every other kind resolves OnboardingViewModel, and invoke
     * only routes kinds 2 and 3 here.
     */
    fun resolveViewModel(): ViewModel {
        when (this.kind) {
            0, 1 -> {
                val fragment = this.owner as Fragment
                val qualifierValue = this.qualifier as fp.a_2?
                val ownerProducer = this.producer as () -> ViewModelStoreOwner
                val creationExtrasProducer = this.extrasProducer as (() -> CreationExtras?)?
                val parametersProducer = this.parameters as Function0<*>?
                val viewModelStore = ownerProducer().viewModelStore
                // Extras from extrasProducer win, and the fragment's default creation extras are
                // used only when it is absent or returns null.
                val extras = creationExtrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
                val scope = bn.c_2.n(fragment)
                return dd.i0_2.c0(TaskStore::class, viewModelStore, extras, qualifierValue, scope, parametersProducer)
            }
            else -> {
                val fragment = this.owner as Fragment
                val qualifierValue = this.qualifier as fp.a_2?
                val ownerProducer = this.producer as () -> ViewModelStoreOwner
                val creationExtrasProducer = this.extrasProducer as (() -> CreationExtras?)?
                val parametersProducer = this.parameters as Function0<*>?
                val viewModelStore = ownerProducer().viewModelStore
                val extras = creationExtrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
                val scope = bn.c_2.n(fragment)
                return dd.i0_2.c0(OnboardingViewModel::class, viewModelStore, extras, qualifierValue, scope, parametersProducer)
            }
        }
    }

    override fun invoke(): Any? {
        when(this.kind){
            // Kinds above 3 reuse the same five fields under unrelated casts, so each field's
            // meaning depends on kind.
            0, 1, 2, 3 -> return this.resolveViewModel()
            else -> {
                val target = (this.owner as q.g_2).g as bn.d1_2
                val parameter = this.qualifier as ml.z0_2
                val attributes = this.producer as zl.a_2
                val descriptor = (this.extrasProducer as bn.z0_2).i()
                val type = descriptor?.l()
                return target.b(
                    parameter,
                    zl.a_2.D(zl.a_2.D(attributes, 0, false, null, type, 31), 0, (this.parameters as sl.s_2).e(), null, null, 59)
                )
            }
        }
    }
}
