// Stand-in for the Kuaishou content SDK's KsContentPage: nothing loads here, so no page is ever
// handed out (QbVideoManager reports onFail); only the type and its fragment accessor remain.
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

public interface KsContentPage {
    Fragment getFragment();
}
