/*
 * Declares four ids, from primary to fallback, under which a settings source reads its values.
 */
package app.controller;

/** The ids an ad-settings source keys its values by. */
public interface Controller {
    String getPrimaryId();

    String getSecondaryId();

    String getTertiaryId();

    String getFallbackId();
}
