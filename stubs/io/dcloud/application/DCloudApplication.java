// Stand-in for the H5+ runtime's application class (io.dcloud), the host program that no registry serves.
package io.dcloud.application;

import android.app.Application;

public class DCloudApplication extends Application {
}
