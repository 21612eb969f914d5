// Stand-in for Fabric API's storage.
package net.fabricmc.fabric.api.transfer.v1.storage;

public interface Storage<T> {
}
