package config;

/** The settings a settings source reads its values under (see settings.BaseSettingsSource). */
public class SettingsConfig {
}
