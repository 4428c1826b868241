package unnamed;

public class OwnershipFragment {
}
