package androidx.databinding;

/**
 * The merged mapper DataBindingUtil instantiates by this name: it answers for the app's layouts
 * through com.aldaria.maps.DataBinderMapperImpl (which adds the base adapters mapper itself).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Registers the app's mapper; DataBindingUtil finds this class by its exact name.
   */
  DataBinderMapperImpl() {
    addMapper(new com.aldaria.maps.DataBinderMapperImpl());
  }
}
