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

/**
 * Registers definitions on the builder. Kind 0 covers ContextHolder and ProjectRepository, and any
 * other kind covers the view-model set.
 */
class AppModuleInit(private val kind: Int) : Lambda<Unit>(1), (dp.a_2) -> Unit {

	override fun invoke(builder: dp.a_2) {
		configure(builder)
	}
	fun configure(builder: dp.a_2) {
		when (kind) {
			0 -> {
				val scopeQualifier = gp.a_2.c
				// The last argument is 1 here and 2 for every view-model registration below.
				val primary = zo.b_2(scopeQualifier, ContextHolder::class, ServiceDefinitions.contextDefinition, 1)
				val module = bp.c_2(primary)
				builder.a(module)
				// When the builder's flag is set, the module is also kept in builder.c in addition
				// to being registered.
				if (builder.a) {
					builder.c.add(module)
				}

				// Uses the same qualifier as the ContextHolder registration.
				val secondary = zo.b_2(scopeQualifier, ProjectRepository::class, ServiceDefinitions.repositoryDefinition, 1)
				val module2 = bp.c_2(secondary)
				builder.a(module2)
				if (builder.a) {
					builder.c.add(module2)
				}
			}

			else -> {
				// These go through bp.a_2 and are never added to builder.c, unlike the ones above.
				val scopeQualifier = gp.a_2.c
				// Each type is paired with the definition whose kind builds it, e.g. TaskStore
				// with kind 3. Definition field names differ from the types.
				builder.a(bp.a_2(zo.b_2(scopeQualifier, TaskStore::class, ServiceDefinitions.settingsViewModelDefinition, 2)))
				builder.a(bp.a_2(zo.b_2(scopeQualifier, ListViewModel::class, ServiceDefinitions.detailViewModelDefinition, 2)))
				builder.a(bp.a_2(zo.b_2(scopeQualifier, DrawViewModel::class, ServiceDefinitions.listViewModelDefinition, 2)))
				builder.a(bp.a_2(zo.b_2(scopeQualifier, AnimationViewModel::class, ServiceDefinitions.editViewModelDefinition, 2)))
				builder.a(bp.a_2(zo.b_2(scopeQualifier, SelectionViewModel::class, ServiceDefinitions.searchViewModelDefinition, 2)))
				builder.a(bp.a_2(zo.b_2(scopeQualifier, BackgroundViewModel::class, ServiceDefinitions.profileViewModelDefinition, 2)))
				builder.a(bp.a_2(zo.b_2(scopeQualifier, DetailStore::class, ServiceDefinitions.statsViewModelDefinition, 2)))
				builder.a(bp.a_2(zo.b_2(scopeQualifier, ProfileStore::class, ServiceDefinitions.historyViewModelDefinition, 2)))
				builder.a(bp.a_2(zo.b_2(scopeQualifier, HomeViewModel::class, ServiceDefinitions.dataViewModelDefinition, 2)))
				builder.a(bp.a_2(zo.b_2(scopeQualifier, MainViewModel::class, ServiceDefinitions.homeViewModelDefinition, 2)))
			}
		}
	}

	companion object {
		/**
		 * Kind 1 takes the else branch.
		 */
		val appModule = AppModuleInit(0)
		val viewModelModule = AppModuleInit(1)
	}
}
