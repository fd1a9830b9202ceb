package com.aldaria.maps.utils

import android.graphics.drawable.Drawable

/**
 * Empresta o ícone de navegação ao destino ao ícone do botão de retornar do Mapa
 */
object BackButtonItem {

    /**
     * Process-wide holder: the icon survives across screens until replaced or cleared.
     */
    private var iconDrawable: Drawable? = null

    /**
     * Armazena determinada propriedade [drawable] para ser utilizada maior parte do aplicativo
     */
    fun storeNewIcon(drawable: Drawable?) {
        // Passing null has the same effect as clear().
        iconDrawable = drawable
    }

    /**
     * Retorna a propriedade definida no momento em que [storeNewIcon] é chamado pelo aplicativo
     */
    fun getIcon(): Drawable? = iconDrawable

    /**
     * Reseta o ícone de navegação ativado para o seu normal, quando chamado
     */
    fun clear() {
        iconDrawable = null
    }
}
