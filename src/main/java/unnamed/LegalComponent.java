/*
 * Injection entry points for the terms, document and vehicle ownership fragments, on top of the
 * vehicle component.
 */
package unnamed;

/**
 * Component that injects the legal screens.
 */
public interface LegalComponent extends VehicleComponent2 {

    void injectLegalTerms(LegalTermsFragment fragment);
    void injectLegalDocument(LegalDocumentFragment fragment);
    void injectVehicleOwnership(VehicleOwnershipFragment vehicleOwnershipFragment);
}
