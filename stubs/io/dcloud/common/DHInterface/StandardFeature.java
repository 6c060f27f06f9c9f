// Stand-in for the H5+ runtime's plug-in base class (io.dcloud), the host program that no registry serves.
package io.dcloud.common.DHInterface;

import android.content.Context;
import android.os.Bundle;

/**
 * Only `onStart` is declared here. The real class also dispatches bridge calls to plug-in methods.
 */
public abstract class StandardFeature {
	public abstract void onStart(Context pContext, Bundle pSavedInstanceState, String[] pRuntimeArgs);
}
