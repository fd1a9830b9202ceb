/*
 * Turns layout resource ids and view tags into binding objects for 27 layouts, and translates
 * binding-variable ids into their names. getDataBinder looks the resource id up in
 * INTERNAL_LAYOUT_ID_LOOKUP to get a local number from 1 to 27. It then checks the root view's tag
 * against the exact string for that layout and builds the matching binding. getLayoutId goes the
 * other way, from a tag string to a resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup. All tables are static and filled once by static
 * initializers, so they must list the same layouts to stay consistent with each other.
 */
package com.aldaria.maps;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldaria.maps.databinding.AddressItemBindingImpl;
import com.aldaria.maps.databinding.AlertDialogRestrictionWaysBindingImpl;
import com.aldaria.maps.databinding.AlternativeRouteItemViewBindingImpl;
import com.aldaria.maps.databinding.FragmentAboutBindingImpl;
import com.aldaria.maps.databinding.FragmentAddressBindingImpl;
import com.aldaria.maps.databinding.FragmentGpsDisableBindingImpl;
import com.aldaria.maps.databinding.FragmentHazardMaterialBindingImpl;
import com.aldaria.maps.databinding.FragmentHomeBindingImpl;
import com.aldaria.maps.databinding.FragmentLicensePlateRestrictionBindingImpl;
import com.aldaria.maps.databinding.FragmentLoadingProviderBindingImpl;
import com.aldaria.maps.databinding.FragmentLocationExplainedBindingImpl;
import com.aldaria.maps.databinding.FragmentLoginBindingImpl;
import com.aldaria.maps.databinding.FragmentNavigationHereBindingImpl;
import com.aldaria.maps.databinding.FragmentNavigationOptionsBindingImpl;
import com.aldaria.maps.databinding.FragmentSettingsBindingImpl;
import com.aldaria.maps.databinding.FragmentThirdPartyLicensesBindingImpl;
import com.aldaria.maps.databinding.FragmentThirdPartyLicensesTomtomBindingImpl;
import com.aldaria.maps.databinding.FragmentTruckSettingsBindingImpl;
import com.aldaria.maps.databinding.FragmentVoiceSkinBindingImpl;
import com.aldaria.maps.databinding.LayoutHazardMaterialItemBindingImpl;
import com.aldaria.maps.databinding.LayoutNavigationOptionsItemBindingImpl;
import com.aldaria.maps.databinding.RestrictionWarningItemViewBindingImpl;
import com.aldaria.maps.databinding.SettingsOptionsFieldItemViewBindingImpl;
import com.aldaria.maps.databinding.SettingsOptionsToggleItemViewBindingImpl;
import com.aldaria.maps.databinding.TransportTypeItemViewBindingImpl;
import com.aldaria.maps.databinding.TunnelOptionsItemViewBindingImpl;
import com.aldaria.maps.databinding.VoiceSkinItemViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key, so 0 is kept to mean "not a layout of this mapper". Each number must be unique and have
   * exactly one case in getDataBinder; a duplicate would send two layouts to the same case.
   */
  private static final int LAYOUT_ADDRESSITEM = 1;

  private static final int LAYOUT_ALERTDIALOGRESTRICTIONWAYS = 2;

  private static final int LAYOUT_ALTERNATIVEROUTEITEMVIEW = 3;

  private static final int LAYOUT_FRAGMENTABOUT = 4;

  private static final int LAYOUT_FRAGMENTADDRESS = 5;

  private static final int LAYOUT_FRAGMENTGPSDISABLE = 6;

  private static final int LAYOUT_FRAGMENTHAZARDMATERIAL = 7;

  private static final int LAYOUT_FRAGMENTHOME = 8;

  private static final int LAYOUT_FRAGMENTLICENSEPLATERESTRICTION = 9;

  private static final int LAYOUT_FRAGMENTLOADINGPROVIDER = 10;

  private static final int LAYOUT_FRAGMENTLOCATIONEXPLAINED = 11;

  private static final int LAYOUT_FRAGMENTLOGIN = 12;

  private static final int LAYOUT_FRAGMENTNAVIGATIONHERE = 13;

  private static final int LAYOUT_FRAGMENTNAVIGATIONOPTIONS = 14;

  private static final int LAYOUT_FRAGMENTSETTINGS = 15;

  private static final int LAYOUT_FRAGMENTTHIRDPARTYLICENSES = 16;

  private static final int LAYOUT_FRAGMENTTHIRDPARTYLICENSESTOMTOM = 17;

  private static final int LAYOUT_FRAGMENTTRUCKSETTINGS = 18;

  private static final int LAYOUT_FRAGMENTVOICESKIN = 19;

  private static final int LAYOUT_LAYOUTHAZARDMATERIALITEM = 20;

  private static final int LAYOUT_LAYOUTNAVIGATIONOPTIONSITEM = 21;

  private static final int LAYOUT_RESTRICTIONWARNINGITEMVIEW = 22;

  private static final int LAYOUT_SETTINGSOPTIONSFIELDITEMVIEW = 23;

  private static final int LAYOUT_SETTINGSOPTIONSTOGGLEITEMVIEW = 24;

  private static final int LAYOUT_TRANSPORTTYPEITEMVIEW = 25;

  private static final int LAYOUT_TUNNELOPTIONSITEMVIEW = 26;

  private static final int LAYOUT_VOICESKINITEMVIEW = 27;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The initial capacity of
   * 27 equals the number of entries put in the static block below, so filling it needs no
   * regrowth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Adding a layout takes four matching edits: a new constant, an entry here, a case in
    // getDataBinder, and a tag entry in InnerLayoutIdLookup. If any one is missing, the lookup
    // either returns 0 (so the caller gets null) or lands on no case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_item, LAYOUT_ADDRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_restriction_ways, LAYOUT_ALERTDIALOGRESTRICTIONWAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alternative_route_item_view, LAYOUT_ALTERNATIVEROUTEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address, LAYOUT_FRAGMENTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gps_disable, LAYOUT_FRAGMENTGPSDISABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hazard_material, LAYOUT_FRAGMENTHAZARDMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_license_plate_restriction, LAYOUT_FRAGMENTLICENSEPLATERESTRICTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loading_provider, LAYOUT_FRAGMENTLOADINGPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_explained, LAYOUT_FRAGMENTLOCATIONEXPLAINED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_navigation_here, LAYOUT_FRAGMENTNAVIGATIONHERE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_navigation_options, LAYOUT_FRAGMENTNAVIGATIONOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_third_party_licenses, LAYOUT_FRAGMENTTHIRDPARTYLICENSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_third_party_licenses_tomtom, LAYOUT_FRAGMENTTHIRDPARTYLICENSESTOMTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_truck_settings, LAYOUT_FRAGMENTTRUCKSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voice_skin, LAYOUT_FRAGMENTVOICESKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hazard_material_item, LAYOUT_LAYOUTHAZARDMATERIALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_navigation_options_item, LAYOUT_LAYOUTNAVIGATIONOPTIONSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.restriction_warning_item_view, LAYOUT_RESTRICTIONWARNINGITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_options_field_item_view, LAYOUT_SETTINGSOPTIONSFIELDITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_options_toggle_item_view, LAYOUT_SETTINGSOPTIONSTOGGLEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transport_type_item_view, LAYOUT_TRANSPORTTYPEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tunnel_options_item_view, LAYOUT_TUNNELOPTIONSITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voice_skin_item_view, LAYOUT_VOICESKINITEMVIEW);
  }

  /**
   * Builds the binding for a layout inflated as a single root view. For example, layoutId
   * R.layout.fragment_home maps to 8, and the case for 8 accepts only the tag
   * "layout/fragment_home_0", which gives a FragmentHomeBindingImpl. An unknown layoutId returns
   * null. A known layout whose view has no tag throws RuntimeException, and one with a different
   * tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resource ids absent from the table come back as 0, which the check below treats as "not
    // handled here".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views of other layouts may carry any tag, or
      // none, without an exception.
      final Object tag = view.getTag();
      // Rejecting a null tag here means no case below has to handle null; each case compares a
      // string literal against the tag, so it could not throw NullPointerException anyway.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value the lookup can return, 1 through 27, has a case below, and each case either
      // returns a binding or throws. So no known layout falls through to the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ADDRESSITEM: {
          // The tag must match this exact string, which is the same key registered for
          // address_item in InnerLayoutIdLookup. A tag belonging to another layout, or any other
          // object, is rejected even though the resource id matched.
          if ("layout/address_item_0".equals(tag)) {
            return new AddressItemBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the tag that was received, so a
          // mismatch between the resource id and the inflated view can be traced from the
          // exception alone.
          throw new IllegalArgumentException("The tag for address_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGRESTRICTIONWAYS: {
          if ("layout/alert_dialog_restriction_ways_0".equals(tag)) {
            return new AlertDialogRestrictionWaysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_dialog_restriction_ways is invalid. Received: " + tag);
        }
        case  LAYOUT_ALTERNATIVEROUTEITEMVIEW: {
          if ("layout/alternative_route_item_view_0".equals(tag)) {
            return new AlternativeRouteItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alternative_route_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESS: {
          if ("layout/fragment_address_0".equals(tag)) {
            return new FragmentAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGPSDISABLE: {
          if ("layout/fragment_gps_disable_0".equals(tag)) {
            return new FragmentGpsDisableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gps_disable is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHAZARDMATERIAL: {
          if ("layout/fragment_hazard_material_0".equals(tag)) {
            return new FragmentHazardMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hazard_material is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLICENSEPLATERESTRICTION: {
          if ("layout/fragment_license_plate_restriction_0".equals(tag)) {
            return new FragmentLicensePlateRestrictionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_license_plate_restriction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOADINGPROVIDER: {
          if ("layout/fragment_loading_provider_0".equals(tag)) {
            return new FragmentLoadingProviderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loading_provider is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCATIONEXPLAINED: {
          if ("layout/fragment_location_explained_0".equals(tag)) {
            return new FragmentLocationExplainedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location_explained is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNAVIGATIONHERE: {
          if ("layout/fragment_navigation_here_0".equals(tag)) {
            return new FragmentNavigationHereBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_navigation_here is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNAVIGATIONOPTIONS: {
          if ("layout/fragment_navigation_options_0".equals(tag)) {
            return new FragmentNavigationOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_navigation_options is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHIRDPARTYLICENSES: {
          if ("layout/fragment_third_party_licenses_0".equals(tag)) {
            return new FragmentThirdPartyLicensesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_third_party_licenses is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHIRDPARTYLICENSESTOMTOM: {
          if ("layout/fragment_third_party_licenses_tomtom_0".equals(tag)) {
            // Follows the same pattern as every other case: a matching tag builds the binding, and
            // any other tag throws with the layout name in the message.
            return new FragmentThirdPartyLicensesTomtomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_third_party_licenses_tomtom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRUCKSETTINGS: {
          if ("layout/fragment_truck_settings_0".equals(tag)) {
            return new FragmentTruckSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_truck_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOICESKIN: {
          if ("layout/fragment_voice_skin_0".equals(tag)) {
            return new FragmentVoiceSkinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voice_skin is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHAZARDMATERIALITEM: {
          if ("layout/layout_hazard_material_item_0".equals(tag)) {
            return new LayoutHazardMaterialItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_hazard_material_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNAVIGATIONOPTIONSITEM: {
          if ("layout/layout_navigation_options_item_0".equals(tag)) {
            return new LayoutNavigationOptionsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_navigation_options_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RESTRICTIONWARNINGITEMVIEW: {
          if ("layout/restriction_warning_item_view_0".equals(tag)) {
            return new RestrictionWarningItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for restriction_warning_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSOPTIONSFIELDITEMVIEW: {
          if ("layout/settings_options_field_item_view_0".equals(tag)) {
            return new SettingsOptionsFieldItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_options_field_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSOPTIONSTOGGLEITEMVIEW: {
          if ("layout/settings_options_toggle_item_view_0".equals(tag)) {
            return new SettingsOptionsToggleItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_options_toggle_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSPORTTYPEITEMVIEW: {
          if ("layout/transport_type_item_view_0".equals(tag)) {
            return new TransportTypeItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for transport_type_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TUNNELOPTIONSITEMVIEW: {
          if ("layout/tunnel_options_item_view_0".equals(tag)) {
            return new TunnelOptionsItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tunnel_options_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VOICESKINITEMVIEW: {
          if ("layout/voice_skin_item_view_0".equals(tag)) {
            return new VoiceSkinItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for voice_skin_item_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, that is, when layoutId is not one of the 27 layouts
    // in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for a layout inflated as several root views. A null or empty array returns null before
   * any lookup. For a known layout, only the first view's tag is checked, and a missing tag
   * throws. Because the switch below has no cases, every other path ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The length check above guarantees that index 0 exists. Other elements of the array are
      // never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its layout resource id. For example, "layout/fragment_login_0" gives
   * R.layout.fragment_login. A null tag or any unregistered string gives 0, so callers can test
   * for 0 rather than catching an exception.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map returns null for a missing key, so the value is checked before unboxing; unboxing a
    // null Integer would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable for its numeric id. For example, 7 gives "title" and 0
   * gives "_all". Any id outside 0 to 8 returns null, because SparseArray.get yields null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list each call, holding one further mapper. A caller can consult it for layouts
   * and ids this class does not cover. The capacity of 1 matches the single entry added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so this table is built the first time convertBrIdToString touches
   * sKeys, as Java class initialization happens on first use. The ids run from 0 to 8 without
   * gaps, and the capacity of 9 equals the entry count.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 is named "_all", and the remaining ids give the variable names in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "defaultItemSelectedModel");
      sKeys.put(2, "drawable");
      sKeys.put(3, "fragment");
      sKeys.put(4, "isCheck");
      sKeys.put(5, "skin");
      sKeys.put(6, "subtitle");
      sKeys.put(7, "title");
      sKeys.put(8, "viewModel");
    }
  }

  /**
   * Tag-to-resource-id table that getLayoutId reads. Each key must be the same string literal that
   * getDataBinder tests for that layout, so that a tag mapped here to a resource id is then
   * accepted by getDataBinder. Like InnerBrLookup, it is filled on first use, and its capacity of
   * 27 equals the number of keys below.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // The key format is "layout/", then the resource name, then "_0". A tag spelled in any other
      // way gets 0 from getLayoutId.
      sKeys.put("layout/address_item_0", R.layout.address_item);
      sKeys.put("layout/alert_dialog_restriction_ways_0", R.layout.alert_dialog_restriction_ways);
      sKeys.put("layout/alternative_route_item_view_0", R.layout.alternative_route_item_view);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_address_0", R.layout.fragment_address);
      sKeys.put("layout/fragment_gps_disable_0", R.layout.fragment_gps_disable);
      sKeys.put("layout/fragment_hazard_material_0", R.layout.fragment_hazard_material);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_license_plate_restriction_0", R.layout.fragment_license_plate_restriction);
      sKeys.put("layout/fragment_loading_provider_0", R.layout.fragment_loading_provider);
      sKeys.put("layout/fragment_location_explained_0", R.layout.fragment_location_explained);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_navigation_here_0", R.layout.fragment_navigation_here);
      sKeys.put("layout/fragment_navigation_options_0", R.layout.fragment_navigation_options);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_third_party_licenses_0", R.layout.fragment_third_party_licenses);
      sKeys.put("layout/fragment_third_party_licenses_tomtom_0", R.layout.fragment_third_party_licenses_tomtom);
      sKeys.put("layout/fragment_truck_settings_0", R.layout.fragment_truck_settings);
      sKeys.put("layout/fragment_voice_skin_0", R.layout.fragment_voice_skin);
      sKeys.put("layout/layout_hazard_material_item_0", R.layout.layout_hazard_material_item);
      sKeys.put("layout/layout_navigation_options_item_0", R.layout.layout_navigation_options_item);
      sKeys.put("layout/restriction_warning_item_view_0", R.layout.restriction_warning_item_view);
      sKeys.put("layout/settings_options_field_item_view_0", R.layout.settings_options_field_item_view);
      sKeys.put("layout/settings_options_toggle_item_view_0", R.layout.settings_options_toggle_item_view);
      sKeys.put("layout/transport_type_item_view_0", R.layout.transport_type_item_view);
      sKeys.put("layout/tunnel_options_item_view_0", R.layout.tunnel_options_item_view);
      sKeys.put("layout/voice_skin_item_view_0", R.layout.voice_skin_item_view);
    }
  }
}
