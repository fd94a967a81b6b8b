package app.di;

import injection.ModuleBuilder;

/**
 * Both presets are built once during class initialisation, each from its own fresh builder, so
 * they share no builder state.
 */
public abstract class Presets {
    public static final ModuleBuilder primaryPreset;
    public static final ModuleBuilder secondaryPreset;

    static {
        ModuleDeclarations primaryDeclaration = ModuleDeclarations.primaryModule;
        ModuleBuilder moduleBuilder = new ModuleBuilder(false);
        primaryDeclaration.invoke(moduleBuilder);
        primaryPreset = moduleBuilder;
        ModuleDeclarations secondaryDeclaration = ModuleDeclarations.secondaryModule;
        ModuleBuilder moduleBuilder2 = new ModuleBuilder(false);
        secondaryDeclaration.invoke(moduleBuilder2);
        secondaryPreset = moduleBuilder2;
    }
}
