/*
 * Pools values by key. A circular doubly linked list runs through a sentinel head, and keyToEntry
 * finds each key's node directly. get moves a key's node to the front and pops its newest value.
 * put appends a new key's node at the back. pollOldest walks from the back, so it empties first
 * the keys that were least recently requested. When a node already exists, the key passed in is
 * recycled.
 */
package com.raltevo.simple;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupedLinkedMap<K extends ReusableKey, V> {
    public final Node<K, V> head = new Node<>(null);
    public final Map<K, Node<K, V>> keyToEntry = new HashMap<>();

    @Nullable
    public V get(K key) {
        Node<K, V> entry = keyToEntry.get(key);
        if (entry == null) {
            entry = new Node<>(key);
            keyToEntry.put(key, entry);
        } else {
            // The stored key stays in use, so the caller's equal key is recycled and must not be
            // used afterwards.
            key.recycle();
        }

        // unlink the entry and move it to the front of the list
        entry.prev.next = entry.next;
        entry.next.prev = entry.prev;
        entry.prev = head;
        entry.next = head.next;
        entry.next.prev = entry;
        entry.prev.next = entry;

        // Returns null when the key has no values left, but the node stays linked even while it is
        // empty.
        return entry.pop();
    }

    public void put(K key, V value) {
        Node<K, V> entry = keyToEntry.get(key);

        if (entry == null) {
            entry = new Node<>(key);
            // unlink the entry and append it to the end of the list
            entry.prev.next = entry.next;
            entry.next.prev = entry.prev;
            // New keys join at the tail; for example, head↔A becomes head↔A↔B, which puts B
            // nearest to pollOldest.
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            keyToEntry.put(key, entry);
        } else {
            key.recycle();
        }

        if (entry.values == null) {
            entry.values = new ArrayList<>();
        }
        entry.values.add(value);
    }

    @Nullable
    public V pollOldest() {
        Node<K, V> last = head.prev;

        while (!last.equals(head)) {
            V removed = last.pop();
            if (removed != null) {
                return removed;
            }
            // A node with no values left is unlinked, removed from the map and has its key
            // recycled. Its own prev pointer is left as it was, so the walk can go on from it.
            last.prev.next = last.next;
            last.next.prev = last.prev;
            keyToEntry.remove(last.key);
            last.key.recycle();
            last = last.prev;
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        boolean hadAtLeastOneItem = false;
        Node<K, V> current = head.next;
        while (!current.equals(head)) {
            hadAtLeastOneItem = true;
            sb.append('{').append(current.key).append(':')
                    .append(current.values != null ? current.values.size() : 0)
                    .append("}, ");
            current = current.next;
        }
        if (hadAtLeastOneItem) {
            // Drops the trailing ", " left by the last entry.
            sb.delete(sb.length() - 2, sb.length());
        }
        return sb.append(" )").toString();
    }

    public static class Node<K, V> {
        public final K key;
        public Node<K, V> prev = this;
        public Node<K, V> next = this;
        public List<V> values;

        public Node() {
            this(null);
        }

        public Node(K key) {
            this.key = key;
        }

        @Nullable
        public V pop() {
            final int valueSize = values != null ? values.size() : 0;
            // Takes the value added last (LIFO), which costs no shifting in the ArrayList.
            return valueSize > 0 ? values.remove(valueSize - 1) : null;
        }
    }
}
