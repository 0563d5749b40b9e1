package app.rpc.result;

/**
 * What getGroupCallUrlInfo returns (getGroupCallUrlInfo_result field 0): the call link's title and
 * creation time, the fields of GetGroupCallUrlInfoResponse.
 */
public class GroupCallUrlInfo extends GetGroupCallUrlInfoResponse {
}
