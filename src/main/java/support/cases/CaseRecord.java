/*
 * Holds one case as Gson maps it from JSON. Each private field is bound by @SerializedName to a
 * capitalised key such as Id, CaseNumber or Status, so Java names can change but the JSON keys
 * must stay exact. The class declares no methods, so these fields are only filled and read by
 * reflection, as Gson does. The public fields map has no serialized name and uses its own name as
 * the key.
 */
package support.cases;

import java.util.Date;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * Representation of a case.
 *
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class CaseRecord
{
	// Read from a key named fields; if the JSON lacks that key it stays null.
	public Map<String, String> fields;

	@SerializedName(value = "Id")
	private String recordId;

	// Primitive booleans keep false when the JSON omits the key, so a missing flag can't be told
	// apart from a false one.
	@SerializedName(value = "IsDeleted")
	private boolean isDeleted;

	@SerializedName(value = "CaseNumber")
	private String caseNumber;

	@SerializedName(value = "ContactId")
	private String contactId;

	@SerializedName(value = "AssetId")
	private String assetId;

	@SerializedName(value = "FeedItemId")
	private String feedItemId;

	@SerializedName(value = "SourceId")
	private String sourceId;

	@SerializedName(value = "CommunityId")
	private String communityId;

	@SerializedName(value = "SuppliedName")
	private String suppliedName;

	@SerializedName(value = "SuppliedEmail")
	private String suppliedEmail;

	@SerializedName(value = "Type")
	private String type;

	@SerializedName(value = "RecordTypeId")
	private String recordTypeId;

	@SerializedName(value = "Status")
	private String status;

	@SerializedName(value = "Reason")
	private String reason;

	@SerializedName(value = "Subject")
	private String subject;

	@SerializedName(value = "Priority")
	private String priority;

	@SerializedName(value = "Description")
	private String description;

	// Stored apart from closedDate; nothing here keeps the flag and the date consistent.
	@SerializedName(value = "IsClosed")
	private boolean isClosed;

	// Date fields are parsed with the Gson instance's date settings, and a value in another format
	// makes deserialization fail.
	@SerializedName(value = "ClosedDate")
	private Date closedDate;

	@SerializedName(value = "IsEscalated")
	private boolean isEscalated;

	@SerializedName(value = "HasCommentsUnreadByOwner")
	private boolean hasCommentsUnreadByOwner;

	@SerializedName(value = "HasSelfServiceComments")
	private boolean hasSelfServiceComments;

	@SerializedName(value = "OwnerId")
	private String ownerId;

	@SerializedName(value = "CreatedDate")
	private Date createdDate;

	@SerializedName(value = "CreatedById")
	private String createdById;

	@SerializedName(value = "LastModifiedDate")
	private Date lastModifiedDate;

	@SerializedName(value = "LastModifiedById")
	private String lastModifiedById;

	@SerializedName(value = "LastViewedDate")
	private Date lastViewedDate;

	@SerializedName(value = "LastReferencedDate")
	private Date lastReferencedDate;

	@SuppressWarnings("unused")
	@SerializedName(value = "CreatorFullPhotoUrl")
	private String creatorFullPhotoUrl;

	@SuppressWarnings("unused")
	@SerializedName(value = "CreatorSmallPhotoUrl")
	private String creatorSmallPhotoUrl;

	@SuppressWarnings("unused")
	@SerializedName(value = "CreatorName")
	private String creatorName;

}
