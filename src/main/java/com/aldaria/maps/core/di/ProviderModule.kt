package com.aldaria.maps.core.di

import com.aldaria.maps.models.SettingOptionsCell
import com.aldaria.maps.models.TransportType
import org.koin.dsl.module

object AppModule {
  val providerModule =
    module {
      //HERE
      single(definition = navigationHEREDefinition)
      single(definition = hereMapDrawerDefinition)
      single(definition = routeCalculatorImplDefinition)
      // Registered with factory, so each injection builds a fresh object; callers must not expect
      // state kept between injections.
      factory(definition = gMNavigationDefinition)
      //PUBLIC
      factory(definition = sharedPreferencesServiceDefinition)
      factory(definition = geocoderServiceDefinition)
      factory(definition = fusedLocationProviderClientDefinition)
      // A new TransportType is created on every request, so changes made by one consumer are not
      // seen by another.
      factory { TransportType() }
      factory { SettingOptionsCell() }
      factory(definition = geocoderRepositoryDefinition)
      factory(definition = sharedPreferencesRepositoryDefinition)
      factory(definition = geocoderDefinition)
      //GOOGLE - FIREBASE
      factory(definition = googleInteractorDefinition)
      factory(definition = remoteConfigFirebaseDefinition)
      //PUBLIC
      factory(definition = tunnelOptionsItemsDefinition)
      factory(definition = sectionNoticeCodeClassDefinition)
      //PUBLIC
      factory(definition = takeUniqueIDDefinition)
      //GOOGLE
      single(definition = fusedLocationProviderClientSingletonDefinition)
      single(definition = driverLocationDefinition)
      // VIEW MODEL
      factory(definition = addressViewModelDefinition)
      factory(definition = homeViewModelDefinition)
      factory(definition = loginViewModelDefinition)
      factory(definition = mapViewModelDefinition)
      factory(definition = settingsViewModelDefinition)
      factory(definition = providerViewModelDefinition)
      factory(definition = truckSettingsViewModelDefinition)
    }
}
