package com.evnelia.drawing.animation.model

/** The stickers of one sticker tab: its title and the pictures' URLs. */
data class StickerPack(val title: String, val listStickerUrls: List<String>)
