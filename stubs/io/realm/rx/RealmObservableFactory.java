// Stand-in for Realm: the part of its API this app uses, kept in memory.
package io.realm.rx;

public class RealmObservableFactory {
}
