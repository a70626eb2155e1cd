/*
 * Two delegation states: handed off and still pending, or resolved.
 */
package galnovex.bpm.rest.request.task;

/**
 * 委托状态
 */
public enum DelegationState {
    PENDING, RESOLVED
}
