// Stand-in for the older bug-report SDK's (not the served 14.3.0's) screen-recording state holder
// whose session-state consumer (screenrecord/SessionStateConsumer) marks it started when a session
// starts. The tree's files set only this flag; nothing reads it.
package screenrecord;

public class OrListWriter {
    public boolean started;
}
