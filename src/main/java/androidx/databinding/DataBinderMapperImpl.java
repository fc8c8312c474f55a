package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil loads by this name: it asks each module's
 * mapper (and, through collectDependencies, the modules those depend on) for a layout's binding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

  public DataBinderMapperImpl() {
    addMapper(new com.welvolin.home.DataBinderMapperImpl());
    addMapper(new com.welvolin.zalrivel.DataBinderMapperImpl());
    addMapper(new com.welvolin.ownerprofile.DataBinderMapperImpl());
    addMapper(new com.welvolin.bgc.DataBinderMapperImpl());
    addMapper(new com.welvolin.chat.DataBinderMapperImpl());
    addMapper(new com.welvolin.cynodor.DataBinderMapperImpl());
    addMapper(new com.welvolin.deeplink.DataBinderMapperImpl());
    addMapper(new com.welvolin.discount.DataBinderMapperImpl());
    addMapper(new com.welvolin.explore_car.DataBinderMapperImpl());
    addMapper(new com.welvolin.onboarding.DataBinderMapperImpl());
    addMapper(new com.welvolin.payment.DataBinderMapperImpl());
    addMapper(new com.welvolin.profile.DataBinderMapperImpl());
    addMapper(new com.welvolin.rentals.DataBinderMapperImpl());
    addMapper(new com.welvolin.tos.DataBinderMapperImpl());
    addMapper(new com.welvolin.uikit.DataBinderMapperImpl());
    addMapper(new com.welvolin.utils.DataBinderMapperImpl());
  }
}
