// Stand-in for the Vault plug-in's Economy service (not Vault itself): only what HotPotato calls.
package net.milkbowl.vault.economy;

public interface Economy {
    void depositPlayer(String playerName, double amount);
}
