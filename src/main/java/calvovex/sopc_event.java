package calvovex;

// An event handed down the node tree by process_event; it carries no data.
public class sopc_event
{
}
