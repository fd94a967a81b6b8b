/*
 * Supplies Koin definition bodies: each instance is fixed to one kind and builds that dependency
 * when Koin invokes it with the resolving scope. The companion holds one instance per kind for
 * AppModuleInit to register.
 */
package app.di

import android.content.Context
import app.data.ContextHolder
import app.data.ProjectRepository
import app.gallery.AnimationViewModel
import app.gallery.BackgroundViewModel
import app.gallery.DetailStore
import app.gallery.DrawViewModel
import app.gallery.HomeViewModel
import app.gallery.ListViewModel
import app.gallery.MainViewModel
import app.gallery.ProfileStore
import app.gallery.SelectionViewModel
import app.gallery.TaskStore
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Builds the instance for one dependency definition, selected by kind.
class ServiceDefinitions(private val kind: Int) : Lambda<Any>(2), (Scope, ParametersHolder) -> Any {
	/**
	 * The parameters holder is ignored; every value comes from the scope, and scope.get throws
	 * when Koin has no definition for the requested class.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		return when (kind) {
			0 -> {
				// Requires an Android Context to be resolvable in the scope.
				val context = scope.get<Any>(Context::class, null, null) as Context
				ContextHolder(context)
			}

			1 -> scope.get<Any>(ContextHolder::class, null, null) as ProjectRepository

			2 -> {
				// Kinds 2 to 8 all take the repository, which appModule registers as a single, so
				// they share one instance.
				val repo = scope.get<Any>(ProjectRepository::class, null, null) as ProjectRepository
				MainViewModel(repo)
			}

			3 -> {
				val repo = scope.get<Any>(ProjectRepository::class, null, null) as ProjectRepository
				TaskStore(repo)
			}

			4 -> {
				val repo = scope.get<Any>(ProjectRepository::class, null, null) as ProjectRepository
				ListViewModel(repo)
			}

			5 -> {
				val repo = scope.get<Any>(ProjectRepository::class, null, null) as ProjectRepository
				DrawViewModel(repo)
			}

			6 -> {
				val repo = scope.get<Any>(ProjectRepository::class, null, null) as ProjectRepository
				AnimationViewModel(repo)
			}

			7 -> {
				val repo = scope.get<Any>(ProjectRepository::class, null, null) as ProjectRepository
				SelectionViewModel(repo)
			}

			8 -> {
				val repo = scope.get<Any>(ProjectRepository::class, null, null) as ProjectRepository
				BackgroundViewModel(repo)
			}

			// Kinds 9 and 10 and every other value, including any out of range, need no
			// dependencies.
			9 -> DetailStore()
			10 -> ProfileStore()
			else -> HomeViewModel()
		}
	}

	/**
	 * Go by the kind, not the name: homeViewModelDefinition (2) builds MainViewModel, and
	 * dataViewModelDefinition (11) reaches the else branch, giving HomeViewModel.
	 */
	companion object {
		val contextDefinition = ServiceDefinitions(0)
		val repositoryDefinition = ServiceDefinitions(1)
		val homeViewModelDefinition = ServiceDefinitions(2)
		val settingsViewModelDefinition = ServiceDefinitions(3)
		val detailViewModelDefinition = ServiceDefinitions(4)
		val listViewModelDefinition = ServiceDefinitions(5)
		val editViewModelDefinition = ServiceDefinitions(6)
		val searchViewModelDefinition = ServiceDefinitions(7)
		val profileViewModelDefinition = ServiceDefinitions(8)
		val statsViewModelDefinition = ServiceDefinitions(9)
		val historyViewModelDefinition = ServiceDefinitions(10)
		val dataViewModelDefinition = ServiceDefinitions(11)
	}
}
