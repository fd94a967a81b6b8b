package core;

import listeners.ConsentForm;

/** The consent result listener the consent handlers hold (the same events as ConsentForm). */
public interface ConsentListener extends ConsentForm {
}
