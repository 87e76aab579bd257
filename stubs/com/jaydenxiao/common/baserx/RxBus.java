// Replacement in stubs/ for the RxBus of the com.jaydenxiao.common library, written from the app's calls.
package com.jaydenxiao.common.baserx;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/** Event bus on RxJava 1: each register gives an Observable of what is later posted under its tag. */
public class RxBus {

    private static final RxBus instance = new RxBus();

    private final Map<Object, List<Entry>> subjects = new ConcurrentHashMap<>();

    private static class Entry {
        final Class<?> type;
        final Subject<Object, Object> subject = PublishSubject.create().toSerialized();

        Entry(Class<?> type) {
            this.type = type;
        }
    }

    public static RxBus getInstance() {
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> Observable<T> register(Object tag, Class<T> clazz) {
        Entry entry = new Entry(clazz);
        subjects.putIfAbsent(tag, new CopyOnWriteArrayList<Entry>());
        subjects.get(tag).add(entry);
        return (Observable<T>) (Observable<?>) entry.subject;
    }

    /** Ends the given registration under the tag. */
    public void unregister(Object tag, Observable<?> observable) {
        List<Entry> list = subjects.get(tag);
        if (list == null) {
            return;
        }
        for (Entry entry : list) {
            if (entry.subject == observable) {
                list.remove(entry);
                entry.subject.onCompleted();
            }
        }
    }

    /** Hands the value to every registration of the tag whose class accepts it. */
    public void post(Object tag, Object content) {
        List<Entry> list = subjects.get(tag);
        if (list == null) {
            return;
        }
        for (Entry entry : list) {
            if (entry.type.isInstance(content)) {
                entry.subject.onNext(content);
            }
        }
    }
}
