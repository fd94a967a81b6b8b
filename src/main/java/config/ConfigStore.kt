package config

/** The remote settings, under the project editor's name. */
typealias ConfigStore = prefs.SharedPrefs
