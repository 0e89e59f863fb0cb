/*
 * Stateless base type for the status that each Resource carries.
 */
package app.adapter;

public abstract class Status {

    public Status() {

    }

}
