/*
 * A long press fills the home fragment's paste-link field with the remote config value
 * "link_example".
 */
package app.fragment;

import android.view.View;

import config.RemoteConfig;

public final class LinkExampleLongClickListener implements View.OnLongClickListener {

    public final HomeFragment owner;

    public LinkExampleLongClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View v) {
        owner.binding.etPasteALink.setText(RemoteConfig.getInstance().getString("link_example"));
        // Returning true consumes the long press.
        return true;
    }
}
