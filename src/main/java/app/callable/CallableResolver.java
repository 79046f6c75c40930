package app.callable;

import identity.CallableId;

/** Looks up the info of a callable by its id. */
public interface CallableResolver {
    CallableInfo resolve(CallableId callableId);
}
