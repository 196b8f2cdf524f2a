/*
 * Bundles the registry that issued a launcher with the key it was registered under and the
 * contract it launches with; all three are fixed at construction.
 */
package launchers;

import registry.ResultRegistry;
import results.ResultContract;

/**
 * A registered launcher: its registry, key and contract.
 */
public final class ResultLauncher {

    public final ResultRegistry registry;
    public final String key;
    public final ResultContract contract;

    public ResultLauncher(ResultRegistry registry, String key, ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }
}
