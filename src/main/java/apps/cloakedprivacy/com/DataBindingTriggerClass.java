/*
 * An empty class marked with the data binding build-info annotation.
 */
package apps.cloakedprivacy.com;

import androidx.databinding.BindingBuildInfo;

@androidx.databinding.BindingBuildInfo
public class DataBindingTriggerClass extends Object {


    public DataBindingTriggerClass() {

    }
}
