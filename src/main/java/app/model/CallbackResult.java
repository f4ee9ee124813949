package app.model;

/**
 * The result a ResultCallback receives and hands on unchanged.
 */
public class CallbackResult {
}
