/*
 * Contract for work that can be stopped: cancel asks for a stop, and isCanceled reports whether
 * one was asked.
 */
package app.cancel;

public abstract interface Cancelable
{
  public abstract void cancel();
  
  public abstract boolean isCanceled();
}
