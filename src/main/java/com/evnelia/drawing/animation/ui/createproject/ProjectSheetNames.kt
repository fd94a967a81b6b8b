/*
 * Lets the editor read and set the sheet's tool as mode; no extra state is kept.
 */
package com.evnelia.drawing.animation.ui.createproject

import app.drawing.sheets.ImageBottomSheet
import model.AnimationMode

/** The photo sheet's editor mode under the editor's name. */
var ImageBottomSheet.mode: AnimationMode
    get() = tool
    set(value) {
        tool = value
    }
