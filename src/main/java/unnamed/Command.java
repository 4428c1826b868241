package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One step of a command chain. execute() first runs the commands this one depends on; once all of
 * them have succeeded it runs its own work, which ends with finish(success). A failed dependency
 * fails this command without running its work. When it has finished, the commands waiting on it
 * continue and then every listener is executed. Within one execute() call each command reached
 * runs at most once; a later execute() call runs it again.
 */
public abstract class Command {
    private final List<Command> dependencies = new ArrayList<>();
    private final List<Command> listeners = new ArrayList<>();
    private final List<Command> dependents = new ArrayList<>();
    private Object runId;
    private boolean finished;
    private boolean successful;
    private int pending;
    private boolean dependencyFailed;

    /**
     * Wraps a sync task. The task's execute() is the work, and the command counts as done, with
     * success, when that call returns.
     */
    public static Command of(final BaseSyncTask task) {
        return new Command() {
            @Override
            protected void perform() {
                task.execute();
                finish(true);
            }
        };
    }

    public final synchronized void addDependency(Command... commands) {
        Collections.addAll(dependencies, commands);
    }

    public final synchronized void addListener(Command... commands) {
        Collections.addAll(listeners, commands);
    }

    public final void execute() {
        start(new Object(), null);
    }

    /** The work of this command; it must end, now or later, with finish. */
    protected abstract void perform();

    protected final void finish(boolean success) {
        List<Command> waiting;
        List<Command> toTell;
        Object run;
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = true;
            successful = success;
            waiting = new ArrayList<>(dependents);
            dependents.clear();
            toTell = new ArrayList<>(listeners);
            run = runId;
        }
        for (Command dependent : waiting) {
            dependent.dependencyFinished(success);
        }
        for (Command listener : toTell) {
            listener.start(run, null);
        }
    }

    private void start(Object run, Command dependent) {
        List<Command> deps;
        synchronized (this) {
            if (runId == run) {
                if (!finished) {
                    if (dependent != null) {
                        dependents.add(dependent);
                    }
                    return;
                }
                deps = null;
            } else {
                runId = run;
                finished = false;
                successful = false;
                dependencyFailed = false;
                dependents.clear();
                if (dependent != null) {
                    dependents.add(dependent);
                }
                deps = new ArrayList<>(dependencies);
                pending = deps.size() + 1;
            }
        }
        if (deps == null) {
            if (dependent != null) {
                dependent.dependencyFinished(successful);
            }
            return;
        }
        for (Command dependency : deps) {
            dependency.start(run, this);
        }
        dependencyFinished(true);
    }

    private void dependencyFinished(boolean success) {
        boolean ready;
        boolean failed;
        synchronized (this) {
            if (!success) {
                dependencyFailed = true;
            }
            ready = --pending == 0;
            failed = dependencyFailed;
        }
        if (ready) {
            if (failed) {
                finish(false);
            } else {
                perform();
            }
        }
    }
}
