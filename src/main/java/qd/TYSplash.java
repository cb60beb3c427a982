/*
 * Splash callback that returns the fixed value 2000 from both hooks, ignoring the activity and
 * object passed in.
 */
package qd;

import android.app.Activity;

import com.tygrm.sdk.cb.ISplashCB;

public class TYSplash implements ISplashCB
{
    private Activity mActivity;

    public TYSplash(Activity mActivity)
    {
        super();
        this.mActivity = mActivity;
    }
    @Override
    public long onSetContentBefore(Activity activity, Object obj)
    {
        return 2000;
    }

    @Override
    public long onSetContentAfter(Activity activity, Object obj)
    {
        return 2000;
    }
}
