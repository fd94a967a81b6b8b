/*
 * Builds two Koin modules once, when the class is initialised, by running AppModuleInit.appModule
 * and viewModelModule, each on its own fresh Module.
 */
package app.di;

import org.koin.core.module.Module;

public abstract class Presets {
    public static final Module primaryPreset;
    public static final Module secondaryPreset;

    static {
        AppModuleInit primaryDeclaration = AppModuleInit.appModule;
        Module moduleBuilder = new Module(false);
        // Invoking the declaration fills the empty builder with its definitions.
        primaryDeclaration.invoke(moduleBuilder);
        primaryPreset = moduleBuilder;
        AppModuleInit secondaryDeclaration = AppModuleInit.viewModelModule;
        Module moduleBuilder2 = new Module(false);
        secondaryDeclaration.invoke(moduleBuilder2);
        secondaryPreset = moduleBuilder2;
    }
}
