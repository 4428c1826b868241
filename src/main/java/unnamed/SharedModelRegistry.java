package unnamed;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Shares the energy assistant's master model between the phone's web view, which owns it, and the
 * web views that mirror it. There is one registry per process; it is ready once a master model is
 * set.
 */
public final class SharedModelRegistry {

    private static final SharedModelRegistry INSTANCE = new SharedModelRegistry();

    /**
     * A view that shows the master model.
     */
    public interface ModelConsumer {
        void onModelChanged(MasterModel model);
    }

    /**
     * Told whenever the shared model changes.
     */
    public interface Listener {
        void onSharedModelChanged();
    }

    /**
     * Runs the remote commands the mirroring views ask for.
     */
    public interface CommandHandler {
        void performCommand(String params);
    }

    public static final class Holder {
        private Holder() {
        }

        public static SharedModelRegistry getInstance() {
            return INSTANCE;
        }
    }

    public static final class Builder {
        private Builder() {
        }

        public static SharedModelRegistry build() {
            return INSTANCE;
        }
    }

    /**
     * The model the phone's web view owns, with the views attached to it.
     */
    public static final class MasterModel {
        private final CommandHandler commandHandler;
        final List<ModelConsumer> consumers = new CopyOnWriteArrayList<>();
        /**
         * The model as the phone's page last shared it, as JSON.
         */
        public volatile String model = "{}";

        public MasterModel(CommandHandler commandHandler) {
            this.commandHandler = commandHandler;
        }

        /**
         * The consumer is shown the model at once and again on every refresh.
         */
        public void attach(ModelConsumer consumer) {
            if (!consumers.contains(consumer)) {
                consumers.add(consumer);
            }
            consumer.onModelChanged(this);
        }

        public void performCommand(String params) {
            commandHandler.performCommand(params);
        }
    }

    public final List<WeakReference<Listener>> listeners = new CopyOnWriteArrayList<>();
    public MasterModel masterModel;

    private SharedModelRegistry() {
    }

    public boolean isReady() {
        return masterModel != null;
    }

    /**
     * Shows the model again to every attached view and tells the listeners still alive; listeners
     * already collected are dropped.
     */
    public void refresh() {
        if (masterModel != null) {
            for (ModelConsumer consumer : masterModel.consumers) {
                consumer.onModelChanged(masterModel);
            }
        }
        for (WeakReference<Listener> reference : listeners) {
            Listener listener = reference.get();
            if (listener == null) {
                listeners.remove(reference);
            } else {
                listener.onSharedModelChanged();
            }
        }
    }
}
