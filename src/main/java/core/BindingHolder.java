package core;

/**
 * ViewBinding under the other name LiveTvFragment gives it (see C1.BindingHolder); androidx.databinding.e_2
 * implements it.
 */
public interface BindingHolder extends C1.BindingHolder {
}
