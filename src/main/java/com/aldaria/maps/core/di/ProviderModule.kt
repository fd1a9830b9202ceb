/*
 * Registers the app's dependency definitions into whichever Koin module the caller passes in.
 * Single entries give one shared instance per Koin container, while factory entries build a new
 * instance on each lookup.
 */
package com.aldaria.maps.core.di

import com.aldaria.maps.models.SettingOptionsCell
import com.aldaria.maps.models.TransportType
import org.koin.core.module.Module

/**
 * As a function type, the object can be passed wherever a module setup lambda is expected, and it
 * runs when invoked with that module.
 */
internal object ProviderModule : (Module) -> Unit {
  override fun invoke(module: Module): Unit =
    with(module) {
      //HERE
      single(definition = NavigationHereDefinition)
      single(definition = HereMapDrawerDefinition)
      single(definition = RouteCalculatorImplDefinition)
      factory(definition = GMNavigationFactory)
      //PUBLIC
      factory(definition = SharedPreferencesServiceFactory)
      factory(definition = GeocoderServiceFactory)
      factory(definition = FusedLocationClientFactory)
      // Built inline with no-argument constructors, so each lookup gets a fresh default object.
      factory { TransportType() }
      factory { SettingOptionsCell() }
      factory(definition = GeocoderRepositoryDefinition)
      factory(definition = SharedPreferencesRepositoryDefinition)
      factory(definition = GeocoderDefinition)
      //GOOGLE - FIREBASE
      factory(definition = GoogleInteractorDefinition)
      factory(definition = RemoteConfigFirebaseDefinition)
      //PUBLIC
      factory(definition = TunnelOptionsItemsDefinition)
      factory(definition = SectionNoticeCodeFactory)
      //PUBLIC
      factory(definition = TakeUniqueIdFactory)
      //GOOGLE
      single(definition = FusedLocationClientSingleton)
      single(definition = DriverLocationDefinition)
      // VIEW MODEL
      factory(definition = AddressViewModelFactory)
      factory(definition = HomeViewModelFactory)
      factory(definition = LoginViewModelFactory)
      factory(definition = MapViewModelFactory)
      factory(definition = SettingsViewModelFactory)
      factory(definition = ProviderViewModelFactory)
      factory(definition = TruckSettingsViewModelFactory)
    }
}
