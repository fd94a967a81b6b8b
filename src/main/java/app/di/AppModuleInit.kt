/*
 * Fills a Koin module according to kind: kind 0 registers the context holder and repository as
 * singletons, and any other kind registers the view models and stores as factories, each built by
 * a ServiceDefinitions instance.
 */
package app.di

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
import org.koin.core.definition.Definition
import org.koin.core.module.Module

@Suppress("UNCHECKED_CAST")
class AppModuleInit(private val kind: Int) : Lambda<Unit>(1), (Module) -> Unit {

	/**
	 * Koin passes in the module under construction; configure does the work.
	 */
	override fun invoke(builder: Module) {
		configure(builder)
	}
	fun configure(builder: Module) {
		// Only 0 is matched, so every non-zero kind gives the view-model set.
		when (kind) {
			0 -> {
				// single makes one shared instance per container.
				builder.single(definition = ServiceDefinitions.contextDefinition as Definition<ContextHolder>)
				builder.single(definition = ServiceDefinitions.repositoryDefinition as Definition<ProjectRepository>)
			}

			else -> {
				// factory builds a fresh instance per request; the cast's type argument sets the
				// type the definition is registered under.
				builder.factory(definition = ServiceDefinitions.settingsViewModelDefinition as Definition<TaskStore>)
				builder.factory(definition = ServiceDefinitions.detailViewModelDefinition as Definition<ListViewModel>)
				builder.factory(definition = ServiceDefinitions.listViewModelDefinition as Definition<DrawViewModel>)
				builder.factory(definition = ServiceDefinitions.editViewModelDefinition as Definition<AnimationViewModel>)
				builder.factory(definition = ServiceDefinitions.searchViewModelDefinition as Definition<SelectionViewModel>)
				builder.factory(definition = ServiceDefinitions.profileViewModelDefinition as Definition<BackgroundViewModel>)
				builder.factory(definition = ServiceDefinitions.statsViewModelDefinition as Definition<DetailStore>)
				builder.factory(definition = ServiceDefinitions.historyViewModelDefinition as Definition<ProfileStore>)
				builder.factory(definition = ServiceDefinitions.dataViewModelDefinition as Definition<HomeViewModel>)
				builder.factory(definition = ServiceDefinitions.homeViewModelDefinition as Definition<MainViewModel>)
			}
		}
	}

	/**
	 * viewModelModule's definitions resolve the repository that only appModule registers, so both
	 * modules must be loaded together.
	 */
	companion object {
		@JvmField
		val appModule = AppModuleInit(0)
		@JvmField
		val viewModelModule = AppModuleInit(1)
	}
}
