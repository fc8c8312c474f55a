/*
 * Implementers resolve dependencies from KoinContextHolder.instance() instead of Koin's global
 * context.
 */
package com.belsaro.di

import app.di2.KoinContextHolder
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

internal interface BelsaroComponent: KoinComponent {
    override fun getKoin(): Koin = KoinContextHolder.instance()
}
