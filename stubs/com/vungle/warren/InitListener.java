/* Stand-in for the Vungle SDK's publisher init callback, which can't be had here. */
package com.vungle.warren;

import com.vungle.warren.error.InitError;

public interface InitListener {
    void onSuccess();

    void onError(InitError error);
}
