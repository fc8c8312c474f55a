// Stand-in (part P4; the help-centre SDK, not served): a knowledge REST answer as app/rest/RequestMapper
// parses it; the tree names no member of it.
package model;

public class ServiceResult {
}
