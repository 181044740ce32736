package C1;

import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding under the name the optimizer gave it: it bounds LiveChannelFragment's binding type
 * (GUIDE "Names and the floor"). androidx.databinding.e_2 implements it.
 */
public interface BindingHolder extends ViewBinding {
}
