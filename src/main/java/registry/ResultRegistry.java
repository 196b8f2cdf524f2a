package registry;

import android.app.Activity;
import android.content.Intent;

import launchers.ResultLauncher;
import results.ResultContract;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gives each registered key a request code and starts launches for a result from the host, which
 * then receives the result in onActivityResult.
 */
public final class ResultRegistry {

    public final Activity host;
    public final HashMap<String, Integer> keyToRequestCode = new HashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();

    public ResultRegistry(Activity host) {
        this.host = host;
    }

    public final ResultLauncher register(String key, ResultContract contract) {
        keyToRequestCode.put(key, 0x10000 + keyToRequestCode.size());
        return new ResultLauncher(this, key, contract);
    }

    public final void onLaunch(int requestCode, ResultContract contract, Intent input) {
        host.startActivityForResult(input, requestCode);
    }
}
