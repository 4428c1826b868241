package unnamed;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.Set;

/**
 * A one-to-one map between names and their aliases, readable from either side. A value may be
 * bound to only one key; putting it under a second key throws IllegalArgumentException.
 */
public final class AliasMap<K, V> {
    private final BiMap<K, V> map;

    public AliasMap() {
        this(HashBiMap.<K, V>create());
    }

    private AliasMap(BiMap<K, V> map) {
        this.map = map;
    }

    public V put(K key, V value) {
        return map.put(key, value);
    }

    public V get(Object key) {
        return map.get(key);
    }

    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    public Set<K> keySet() {
        return map.keySet();
    }

    public Set<V> valueSet() {
        return map.values();
    }

    /**
     * The same pairs seen from the alias side; changes show through both ways.
     */
    public AliasMap<V, K> inverse() {
        return new AliasMap<V, K>(map.inverse());
    }
}
