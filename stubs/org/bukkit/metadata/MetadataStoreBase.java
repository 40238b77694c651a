// Stand-in for the server's MetadataStoreBase: how a store names a subject's key.
package org.bukkit.metadata;

public abstract class MetadataStoreBase<T> {
    protected abstract String disambiguate(T subject, String metadataKey);
}
