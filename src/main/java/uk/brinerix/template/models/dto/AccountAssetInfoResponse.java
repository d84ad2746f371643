package uk.brinerix.template.models.dto;

/** Type of a details binding variable; nothing reads its fields. */
public class AccountAssetInfoResponse {
}
